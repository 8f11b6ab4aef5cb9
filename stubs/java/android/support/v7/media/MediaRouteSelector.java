// Stands in for mediarouter-v7's MediaRouteSelector: every stand-in route matches.
package android.support.v7.media;

public final class MediaRouteSelector {

    public static final class Builder {

        public Builder addControlCategory(String category) {
            return this;
        }

        public MediaRouteSelector build() {
            return new MediaRouteSelector();
        }
    }
}
