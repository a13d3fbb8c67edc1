package com.galletec.club.module_base.util;

import com.zhihu.matisse.engine.ImageEngine;

/**
 * Image engine handed to Matisse for the photo picker.
 */
public class Glide4Engine implements ImageEngine {
}
