// Stand-in for the Facebook SDK's GameRequestContent.
package com.facebook.share.model;

import java.util.ArrayList;
import java.util.List;

public final class GameRequestContent {
    public enum Filters {
        APP_USERS, APP_NON_USERS
    }

    /**
     * The builder itself is kept, so setting it again after build() changes this content, whereas
     * the real class copies the values.
     */
    private final Builder values;

    private GameRequestContent(Builder values) {
        this.values = values;
    }

    public List<String> getRecipients() {
        return values.recipients;
    }

    public String getMessage() {
        return values.message;
    }

    public static final class Builder {
        private List<String> recipients = new ArrayList<>();
        private String title;
        private String message;
        private List<String> suggestions = new ArrayList<>();
        private String data;
        private String objectId;
        private Filters filters;

        public Builder setRecipients(List<String> recipients) {
            this.recipients = new ArrayList<>(recipients);
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setSuggestions(List<String> suggestions) {
            this.suggestions = new ArrayList<>(suggestions);
            return this;
        }

        public Builder setData(String data) {
            this.data = data;
            return this;
        }

        public Builder setObjectId(String objectId) {
            this.objectId = objectId;
            return this;
        }

        public Builder setFilters(Filters filters) {
            this.filters = filters;
            return this;
        }

        public GameRequestContent build() {
            return new GameRequestContent(this);
        }
    }
}
