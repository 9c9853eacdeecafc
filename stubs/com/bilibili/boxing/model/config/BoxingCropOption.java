// Stand-in for Boxing's BoxingCropOption: the options of a crop request (the app's callers read none of them).
package com.bilibili.boxing.model.config;

public class BoxingCropOption {
}
