// Stand-in for the Aliyun MediaLoader preload task.
package com.aliyun.loader;

public class PreloadTask {
}
