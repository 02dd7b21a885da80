/*
 * Immutable value for one blog post card: id, image resource, title, level, link and an optional
 * summary. Equality and hashing cover all six fields, so two posts with the same id but different
 * text are unequal. BlogDiffCallback relies on this to detect content changes and redraw a row.
 */
package app.ui.observers;

import kotlin.jvm.internal.Intrinsics;

public final class BlogPost {
    public final long id;
    public final int imageRes;
    public final String level;
    public final String link;
    public final String summary;
    public final String title;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BlogPost)) {
            return false;
        }
        BlogPost blogPost = (BlogPost) other;
        return this.id == blogPost.id && this.imageRes == blogPost.imageRes && Intrinsics.areEqual(this.title, blogPost.title) && Intrinsics.areEqual(this.level, blogPost.level) && Intrinsics.areEqual(this.link, blogPost.link) && Intrinsics.areEqual(this.summary, blogPost.summary);
    }

    @Override
    public int hashCode() {
        // Needs title, level and link to be non-null, since they are dereferenced directly.
        // Summary may be null and then adds 0 to the hash.
        int hash = ((((Long.hashCode(this.id) * 31 + Integer.hashCode(this.imageRes)) * 31 + this.title.hashCode()) * 31 + this.level.hashCode()) * 31 + this.link.hashCode()) * 31;
        String summaryText = this.summary;
        return hash + (summaryText == null ? 0 : summaryText.hashCode());
    }

    @Override
    public String toString() {
        // Labels the image as img_src and the title as name, so the text does not match the field
        // names.
        StringBuilder sb = new StringBuilder("BlogPost(id=");
        sb.append(this.id);
        sb.append(", img_src=");
        sb.append(this.imageRes);
        sb.append(", name=");
        sb.append(this.title);
        sb.append(", level=");
        sb.append(this.level);
        sb.append(", link=");
        sb.append(this.link);
        sb.append(", summary=");
        sb.append((Object) this.summary);
        sb.append(')');
        return sb.toString();
    }

    /**
     * Stores each argument as given; summary may be null, as the view model passes it.
     */
    public BlogPost(long id, int imageRes, String title, String level, String link, String summary, int defaultsMask) {
        this.id = id;
        this.imageRes = imageRes;
        this.title = title;
        this.level = level;
        this.link = link;
        this.summary = summary;
    }
}
