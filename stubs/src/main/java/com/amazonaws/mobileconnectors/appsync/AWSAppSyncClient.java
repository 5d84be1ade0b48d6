/*
 * Stand-in for the AWS AppSync client (com.amazonaws:aws-android-sdk-appsync), a cloud service that
 * is not rebuilt here: Common builds a client from a server URL and an API key and nothing in the
 * app sends a request through it, so the builder only keeps what it is given.
 */
package com.amazonaws.mobileconnectors.appsync;

import android.content.Context;

import com.amazonaws.mobileconnectors.appsync.sigv4.BasicAPIKeyAuthProvider;

public class AWSAppSyncClient {
    private final String serverUrl;
    private final BasicAPIKeyAuthProvider apiKey;

    private AWSAppSyncClient(String serverUrl, BasicAPIKeyAuthProvider apiKey) {
        this.serverUrl = serverUrl;
        this.apiKey = apiKey;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private String serverUrl;
        private BasicAPIKeyAuthProvider apiKey;

        public Builder context(Context context) {
            return this;
        }

        public Builder serverUrl(String serverUrl) {
            this.serverUrl = serverUrl;
            return this;
        }

        public Builder apiKey(BasicAPIKeyAuthProvider apiKey) {
            this.apiKey = apiKey;
            return this;
        }

        /**
         * Ignores the context and sets up no network client, unlike the real build().
         */
        public AWSAppSyncClient build() {
            return new AWSAppSyncClient(serverUrl, apiKey);
        }
    }
}
