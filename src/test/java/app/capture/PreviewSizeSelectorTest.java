package app.capture;

import static org.junit.Assert.assertEquals;

import camera.api.Size2;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class PreviewSizeSelectorTest {

	@Test
	public void picksSmallestSizeOfAtLeast640x480AndRatio07() {
		Size2 chosen = new PreviewSizeSelector().selectPreviewSize(Arrays.asList(
				new Size2(1920, 1440), new Size2(1280, 720), new Size2(320, 240), new Size2(800, 600), new Size2(640, 400)));
		assertEquals(800, chosen.width);
		assertEquals(600, chosen.height);
	}

	@Test(expected = IndexOutOfBoundsException.class)
	public void noQualifyingSizeThrows() {
		new PreviewSizeSelector().selectPreviewSize(Collections.singletonList(new Size2(1280, 720)));
	}
}
