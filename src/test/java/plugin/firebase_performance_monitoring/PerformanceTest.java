/*
 * Checks that each trace function of plugin.firebase_performance_monitoring accepts its arguments
 * without error and returns no values, including stopTraceIfExists on a trace that was never
 * started.
 */
package plugin.firebase_performance_monitoring;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.love2d.android.Start;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PerformanceTest {

    @Test
    public void traceFunctionsTakeTheirArgumentsAndGiveNothingBack() {
        // select('#', ...) counts the values returned, so 0 means nothing came back, not even nil.
        String out = Start.run("local p = require 'plugin.firebase_performance_monitoring'\n"
                + "print(select('#', p.startTrace('load')), select('#', p.setAttribute('load', 'map', 'forest')),\n"
                + "  select('#', p.incrementMetric('load', 'assets', 3)), select('#', p.stopTrace('load')),\n"
                + "  select('#', p.stopTraceIfExists('none')))\n"
                + "love.event.quit()");
        assertEquals("0\t0\t0\t0\t0\n", out);
    }
}
