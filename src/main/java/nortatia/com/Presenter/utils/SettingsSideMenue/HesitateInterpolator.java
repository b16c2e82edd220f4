/*
 * Maps progress through a centred cubic curve: it moves quickly near both ends and pauses around
 * the halfway value 0.5.
 */
package nortatia.com.Presenter.utils.SettingsSideMenue;

import android.view.animation.Interpolator;

public class HesitateInterpolator implements Interpolator {

    @Override
    public float getInterpolation(float t) {
        t = 2*t-1;
        return (1f + t*t*t)/2f;
    }

}
