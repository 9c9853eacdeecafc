// Stand-in for Boxing's IBoxingCallback: the picker's callback for a full-size image load (the app's loader calls none of it).
package com.bilibili.boxing.loader;

public interface IBoxingCallback {
}
