// Part of the GPU renderer stand-in (see GPUImage).
package internal.iproov.sdk.graphics.gpuimage.util;

public enum Rotation { NORMAL, ROTATION_90, ROTATION_180, ROTATION_270 }
