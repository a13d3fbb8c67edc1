// Stand-in for QSVideoPlayer's video source (url with its labels).
package org.song.videoplayer;

public class QSVideo {
    private final String url;
    private final String title;
    private final String definition;
    private final String resolution;

    private QSVideo(Builder builder) {
        this.url = builder.url;
        this.title = builder.title;
        this.definition = builder.definition;
        this.resolution = builder.resolution;
    }

    public static Builder Build(String url) {
        return new Builder(url);
    }

    public String url() {
        return url;
    }

    public String title() {
        return title;
    }

    public String definition() {
        return definition;
    }

    public String resolution() {
        return resolution;
    }

    public static class Builder {
        private final String url;
        private String title;
        private String definition;
        private String resolution;

        Builder(String url) {
            this.url = url;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder definition(String definition) {
            this.definition = definition;
            return this;
        }

        public Builder resolution(String resolution) {
            this.resolution = resolution;
            return this;
        }

        public QSVideo build() {
            return new QSVideo(this);
        }
    }
}
