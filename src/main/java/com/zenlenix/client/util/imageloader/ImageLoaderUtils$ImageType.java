package com.zenlenix.client.util.imageloader;

/**
 * Single-value enum; any switch over it sees only ImageTypeDefault.
 */
public enum ImageLoaderUtils$ImageType {
	ImageTypeDefault,
}
