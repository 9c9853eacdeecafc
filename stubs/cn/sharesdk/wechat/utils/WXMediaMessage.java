// Stand-in for ShareSDK's WXMediaMessage: a message WeChat passes to the app, carrying a media object.
package cn.sharesdk.wechat.utils;

public class WXMediaMessage {

    /** The message's content, e.g. a WXAppExtendObject. */
    public IMediaObject mediaObject;

    public WXMediaMessage(IMediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }

    /** Content kinds a message can carry. */
    public interface IMediaObject {
    }
}
