package com.pgyersdk.feedback;

import android.content.Intent;

import org.xutils.x;

/**
 * Part of the app distribution stand-in (see com.pgyersdk.update.PgyUpdateManager): feedback.
 * invoke() opens FeedbackActivity, a plain dialog standing for the feedback screen; the look set
 * through the builder is not applied.
 */
public class PgyerFeedbackManager {
    public enum TYPE {
        ACTIVITY_TYPE
    }

    public void invoke() {
        x.app().startActivity(new Intent(x.app(), FeedbackActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static class PgyerFeedbackBuilder {
        public PgyerFeedbackBuilder setShakeInvoke(boolean shakeInvoke) {
            return this;
        }

        public PgyerFeedbackBuilder setBarBackgroundColor(String color) {
            return this;
        }

        public PgyerFeedbackBuilder setBarButtonPressedColor(String color) {
            return this;
        }

        public PgyerFeedbackBuilder setColorPickerBackgroundColor(String color) {
            return this;
        }

        public PgyerFeedbackBuilder setBarImmersive(boolean immersive) {
            return this;
        }

        public PgyerFeedbackBuilder setDisplayType(TYPE type) {
            return this;
        }

        public PgyerFeedbackManager builder() {
            return new PgyerFeedbackManager();
        }
    }
}
