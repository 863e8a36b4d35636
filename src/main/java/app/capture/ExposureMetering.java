package app.capture;

/**
 * The light level the device meters; lux is null until the first reading.
 */
public class ExposureMetering {
	public Double lux;
}
