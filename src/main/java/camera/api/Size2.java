/*
 * Immutable width-height pair with value equality, used for preview sizes.
 */
package camera.api;

public final class Size2 {

  public final int width, height;

  public Size2(int width, int height) {
    this.width = width;
    this.height = height;
  }

  @Override
  public boolean equals(Object o) {
    if (o == null) {
      return false;
    }
    if (this == o) {
      return true;
    }
    return (o instanceof Size2) && (width == ((Size2) o).width) && (height == ((Size2) o).height);
  }

  @Override
  public int hashCode() {
    // Width is rotated by 16 bits before the XOR, so swapped sizes such as 640x480 and 480x640
    // hash differently. For example, 1x2 gives 0x10002.
    return height ^ ((width << (Integer.SIZE / 2)) | (width >>> (Integer.SIZE / 2)));
  }

  @Override
  public String toString() {
    return width + "x" + height;
  }
}
