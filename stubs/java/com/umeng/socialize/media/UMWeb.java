package com.umeng.socialize.media;

/** Stand-in for umeng's web-page share content. */
public class UMWeb {
    private final String url;
    private String title;
    private String description;

    public UMWeb(String url) {
        this.url = url;
    }

    /**
     * The title is only stored in this stub, whereas the SDK shows it on the shared page card.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
