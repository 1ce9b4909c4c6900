// Stand-in for the Google Mobile Ads SDK's RequestConfiguration.
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

public class RequestConfiguration {
    public final List testDeviceIds;

    RequestConfiguration(List testDeviceIds) {
        this.testDeviceIds = testDeviceIds;
    }

    public static class Builder {
        public List testDeviceIds = new ArrayList();

        public Builder setTestDeviceIds(List ids) {
            testDeviceIds = ids == null ? new ArrayList() : new ArrayList(ids);
            return this;
        }

        public RequestConfiguration build() {
            return new RequestConfiguration(testDeviceIds);
        }
    }
}
