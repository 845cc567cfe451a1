package br.tiagohm.markdownview.css.styles;

/**
 * Part of the markdownview replacement (see MarkdownView): a plain GitHub-like style sheet.
 */
public class Github {
    @Override
    public String toString() {
        return "body{font-family:sans-serif;color:#24292e;line-height:1.5;padding:8px}"
                + "h1,h2{border-bottom:1px solid #eaecef}"
                + "code{background:#f6f8fa;padding:2px 4px}";
    }
}
