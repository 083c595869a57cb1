package jp.gr.java_conf.hakubyousai.dragonoidx;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start: runs the app as a user would, with Robolectric as the device.
 * mvn -B -q test -Dtest=Launch -Dsteps="tap:360,410 wait:500 back"
 * Steps: tap:X,Y (screen pixels), back (the Back key), wait:MS, restart (stop and destroy the
 * activity, then launch it again on the same app data). After the start and after each step, once
 * the screen has settled, the frame goes to target/screens/NN.png and its texts are printed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

	@Test
	public void run() throws Exception {
		String[] steps = System.getProperty("steps", "").trim().split("[\\s;]+");
		Device device = new Device();
		try {
			show(device, 0, "start");
			int n = 1;
			for (String step : steps) {
				if (step.isEmpty()) {
					continue;
				}
				if (step.startsWith("tap:")) {
					String[] xy = step.substring(4).split(",");
					device.tap(Integer.parseInt(xy[0].trim()), Integer.parseInt(xy[1].trim()));
				} else if (step.equals("back")) {
					device.back();
				} else if (step.startsWith("wait:")) {
					Device.sleep(Long.parseLong(step.substring(5)));
				} else if (step.equals("restart")) {
					device.restart();
				} else {
					throw new IllegalArgumentException("unknown step: " + step);
				}
				show(device, n++, step);
			}
		} finally {
			device.finish();
		}
	}

	private static void show(Device device, int n, String step) throws Exception {
		device.settle();
		File file = new File(String.format("target/screens/%02d.png", n));
		device.save(file);
		System.out.println(String.format("%02d %s: %s", n, step, device.line()));
	}
}
