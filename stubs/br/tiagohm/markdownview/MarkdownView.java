package br.tiagohm.markdownview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import org.commonmark.parser.Parser;
import org.commonmark.renderer.html.HtmlRenderer;

import br.tiagohm.markdownview.css.styles.Github;

/**
 * Small replacement for the markdownview library, which is not served: a WebView that renders
 * markdown to HTML with commonmark and shows it with the style sheets added.
 */
public class MarkdownView extends WebView {
    private final StringBuilder css = new StringBuilder();

    public MarkdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addStyleSheet(Github styleSheet) {
        css.append(styleSheet.toString());
    }

    public void loadMarkdown(String markdown) {
        String body = HtmlRenderer.builder().build().render(Parser.builder().build().parse(markdown));
        loadDataWithBaseURL(null, "<html><head><style>" + css + "</style></head><body>" + body
                + "</body></html>", "text/html", "utf-8", null);
    }
}
