/*
 * Normalizes exposure metadata into one set of nullable Double fields from two sources. One source
 * is EXIF tags parsed from a Camera1 JPEG. The other is a Camera2 TotalCaptureResult. The EXIF
 * constructor reads each tag as a string and converts it with DebugFormatter.stringToDouble. The
 * Camera2 constructor maps only the values a capture result carries and sets the rest to null.
 * toString prints every field.
 */
package camera.api;

import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

import app.lighting.DebugFormatter;
import app.camera.core.util.CameraThreads;
import androidx.exifinterface.media.ExifInterface;

public class ExifData {

  /**
   * On the Camera2 path, brightness and every field from subjectArea to spatialFrequencyResponse
   * are always null.
   */
  public final Double aperture, exposureTime, iso, fNumber, focalLength, brightness;
  public final Double subjectDistance, exposureBias, subjectArea, meteringMode, colorSpace;
  public final Double sensingMethod, componentsConfiguration, saturation, contrast;
  public final Double gainControl, whiteBalance, subjectDistanceRange;
  public final Double maxApertureValue, spatialFrequencyResponse;

  /**
   * Interprets raw EXIF data.
   */
  public ExifData(ExifInterface exif) {
    // Tags are read by their standard EXIF names; getAttribute returns null when a tag is absent.
    String aperture = exif.getAttribute("ApertureValue");
    String fNumber = exif.getAttribute("FNumber");
    String exposureTime = exif.getAttribute("ExposureTime");
    String iso = exif.getAttribute("ISOSpeedRatings");
    String brightness = exif.getAttribute("BrightnessValue");
    String focalLength = exif.getAttribute("FocalLength");
    String subjectDistance = exif.getAttribute("SubjectDistance");
    String exposureBias = exif.getAttribute("ExposureBiasValue");
    String subjectArea = exif.getAttribute("SubjectArea");
    String meteringMode = exif.getAttribute("MeteringMode");
    String colorSpace = exif.getAttribute("ColorSpace");
    String sensingMethod = exif.getAttribute("SensingMethod");
    String componentsConfiguration = exif.getAttribute("ComponentsConfiguration");
    String saturation = exif.getAttribute("Saturation");
    String contrast = exif.getAttribute("Contrast");
    String gainControl = exif.getAttribute("GainControl");
    String whiteBalance = exif.getAttribute("WhiteBalance");
    String subjectDistanceRange = exif.getAttribute("SubjectDistanceRange");
    String maxApertureValue = exif.getAttribute("MaxApertureValue");
    String spatialFrequencyResponse = exif.getAttribute("SpatialFrequencyResponse");

    // Both aperture strings are parsed before either field is set because each field is built from
    // the same pair through CameraThreads.convert, with the arguments swapped between the two
    // calls.
    Double apertureD = DebugFormatter.stringToDouble(aperture),
        fNumberD = DebugFormatter.stringToDouble(fNumber);
    this.aperture = CameraThreads.convert(apertureD, fNumberD);
    this.exposureTime = DebugFormatter.stringToDouble(exposureTime);
    this.iso = DebugFormatter.stringToDouble(iso);
    this.fNumber = CameraThreads.convert(fNumberD, apertureD);
    this.brightness = DebugFormatter.stringToDouble(brightness);
    this.focalLength = DebugFormatter.stringToDouble(focalLength);
    this.subjectDistance = DebugFormatter.stringToDouble(subjectDistance);
    this.exposureBias = DebugFormatter.stringToDouble(exposureBias);
    this.subjectArea = DebugFormatter.stringToDouble(subjectArea);
    this.meteringMode = DebugFormatter.stringToDouble(meteringMode);
    this.colorSpace = DebugFormatter.stringToDouble(colorSpace);
    this.sensingMethod = DebugFormatter.stringToDouble(sensingMethod);
    this.componentsConfiguration = DebugFormatter.stringToDouble(componentsConfiguration);
    this.saturation = DebugFormatter.stringToDouble(saturation);
    this.contrast = DebugFormatter.stringToDouble(contrast);
    this.gainControl = DebugFormatter.stringToDouble(gainControl);
    this.whiteBalance = DebugFormatter.stringToDouble(whiteBalance);
    this.subjectDistanceRange = DebugFormatter.stringToDouble(subjectDistanceRange);
    this.maxApertureValue = DebugFormatter.stringToDouble(maxApertureValue);
    this.spatialFrequencyResponse = DebugFormatter.stringToDouble(spatialFrequencyResponse);
  }

  /**
   * Normalizes API 2 data.
   */
  public ExifData(TotalCaptureResult res) {
    // NB: Android API misnomer: LENS_APERTURE = F-number; LENS_FOCAL_LENGTH = focal length
    aperture = DebugFormatter.floatToDouble(res.get(CaptureResult.LENS_APERTURE));
    // Here both fields hold the same value, unlike the EXIF path, which derives them separately.
    fNumber = aperture;
    Integer iso = res.get(CaptureResult.SENSOR_SENSITIVITY);
    // A missing or zero sensitivity becomes null rather than 0.0, so a zero reading counts as
    // unknown.
    this.iso = (iso == null || iso == 0) ? null : DebugFormatter.integerToDouble(iso);
    Long exposureTime = res.get(CaptureResult.SENSOR_EXPOSURE_TIME);
    // The exposure time arrives in nanoseconds and is divided by 1e9 to give seconds, as EXIF
    // ExposureTime does; for example 33333333 ns becomes about 0.0333 s. A missing or zero value
    // becomes null.
    this.exposureTime = (exposureTime == null || exposureTime == 0) ? null : (exposureTime / 1e9d);
    // Camera2 reports focal length in millimetres, the same unit as the EXIF FocalLength tag.
    this.focalLength = DebugFormatter.floatToDouble(res.get(CaptureResult.LENS_FOCAL_LENGTH));
    this.brightness = null;
    // The focus distance is stored unconverted, so it is in diopters rather than metres; for
    // example 0.5 means a subject about 2 m away.
    this.subjectDistance = DebugFormatter.floatToDouble(res.get(CaptureResult.LENS_FOCUS_DISTANCE));
    // Exposure compensation is kept as a raw step count, not EV; for example 2 with a step of one
    // third means +2/3 EV.
    this.exposureBias = DebugFormatter.integerToDouble(
        res.get(CaptureResult.CONTROL_AE_EXPOSURE_COMPENSATION)
    );
    this.subjectArea = null;
    this.meteringMode = null;
    this.colorSpace = null;
    this.sensingMethod = null;
    this.componentsConfiguration = null;
    this.saturation = null;
    this.contrast = null;
    this.gainControl = null;
    this.whiteBalance = null;
    this.subjectDistanceRange = null;
    this.maxApertureValue = null;
    this.spatialFrequencyResponse = null;
  }

  @Override
  public String toString() {
    // String concatenation prints absent fields as "null".
    return "EXIFData{" +
        "aperture=" + aperture +
        ", exposureTime=" + exposureTime +
        ", iso=" + iso +
        ", fNumber=" + fNumber +
        ", focalLength=" + focalLength +
        ", brightness=" + brightness +
        ", subjectDistance=" + subjectDistance +
        ", exposureBias=" + exposureBias +
        ", subjectArea=" + subjectArea +
        ", meteringMode=" + meteringMode +
        ", colorSpace=" + colorSpace +
        ", sensingMethod=" + sensingMethod +
        ", componentsConfiguration=" + componentsConfiguration +
        ", saturation=" + saturation +
        ", contrast=" + contrast +
        ", gainControl=" + gainControl +
        ", whiteBalance=" + whiteBalance +
        ", subjectDistanceRange=" + subjectDistanceRange +
        ", maxApertureValue=" + maxApertureValue +
        ", spatialFrequencyResponse=" + spatialFrequencyResponse +
        '}';
  }
}
