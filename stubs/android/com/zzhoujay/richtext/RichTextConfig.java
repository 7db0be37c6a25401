// Stand-in for RichText (not served): what to render and the tag it is bound to.
package com.zzhoujay.richtext;

import android.widget.TextView;

public final class RichTextConfig {

    final String source;
    final Object tag;

    private RichTextConfig(RichTextConfigBuild build) {
        source = build.source;
        tag = build.tag;
    }

    public static final class RichTextConfigBuild {

        private final String source;
        private Object tag;

        RichTextConfigBuild(String source) {
            this.source = source;
        }

        /** Binds the rendering to a tag (e.g. the activity), so that RichText.clear(tag) can stop its image loads. */
        public RichTextConfigBuild bind(Object tag) {
            this.tag = tag;
            return this;
        }

        public RichText into(TextView textView) {
            RichText richText = new RichText(new RichTextConfig(this), textView);
            richText.render();
            return richText;
        }
    }
}
