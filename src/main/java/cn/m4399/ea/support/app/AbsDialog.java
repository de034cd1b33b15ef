package cn.m4399.ea.support.app;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;

/**
 * Base dialog built from a Builder: theme, layout and optional width.
 */
public abstract class AbsDialog extends Dialog {
    public AbsDialog(Context context, Builder builder) {
        // A theme of 0, the Builder default, leaves Dialog to pick its default dialog theme.
        super(context, builder.theme);
        setContentView(builder.layout);
        // A width of 0 keeps the theme's window width. Any other value is read as a dimen resource
        // id, converted to pixels, with the height wrapping the content.
        if (0 != builder.width) {
            getWindow().setLayout(context.getResources().getDimensionPixelSize(builder.width), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public static class Builder {
        int layout, width, theme;

        public Builder layout(int layout) { this.layout = layout; return this; }

        public Builder width(int width) { this.width = width; return this; }

        public Builder theme(int theme) { this.theme = theme; return this; }
    }
}
