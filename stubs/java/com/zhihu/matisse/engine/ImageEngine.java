// Stand-in for Matisse's image engine type (the system picker used here draws its own thumbnails).
package com.zhihu.matisse.engine;

/**
 * Empty here; Matisse's ImageEngine declares the image loading methods.
 */
public interface ImageEngine {
}
