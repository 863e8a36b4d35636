package app.proof.state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class StateHolderTest {

	@Test
	public void finalStateLocksOutLaterChanges() {
		final List<ProofState> seen = new ArrayList<>();
		StateHolder holder = new StateHolder(new ProofState.StateListener() {
			public void onState(ProofState state) { seen.add(state); }
			public void onSlow(ProofState.SlowWarning slow) {}
			public void onLoading(ProofState.Loading loading) {}
			public void onDetection(ProofState.Detection detection) {}
			public void onProgress(ProofState.Progress progress) {}
			public void onFailed(ProofState.Failed failed) {}
			public void onFinished(ProofState.Finished finished) {}
			public void onRejected(ProofState.Rejected rejected) {}
		});
		holder.setState(new ProofState.Progress(0.5, "streaming"));
		holder.setState(new ProofState.Finished());
		holder.setState(new ProofState.Progress(0.9, "late"));
		Shadows.shadowOf(Looper.getMainLooper()).idle();

		assertTrue(holder.getState() instanceof ProofState.Finished);
		assertEquals(2, seen.size());
		assertTrue(seen.get(1) instanceof ProofState.Finished);
	}
}
