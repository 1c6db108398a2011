// Stand-in for com.inuker.bluetooth.library.search.SearchRequest (BluetoothKit): a search made of
// rounds of Bluetooth LE scanning.
package com.inuker.bluetooth.library.search;

public class SearchRequest {
    private final long totalMillis;

    private SearchRequest(long totalMillis) {
        this.totalMillis = totalMillis;
    }

    /** How long the whole search runs. */
    public long getTotalMillis() {
        return totalMillis;
    }

    public static class Builder {
        private long totalMillis;

        /** Adds {@code times} LE scans of {@code duration} ms each. */
        public Builder searchBluetoothLeDevice(int duration, int times) {
            totalMillis += (long) Math.max(0, duration) * Math.max(0, times);
            return this;
        }

        public SearchRequest build() {
            return new SearchRequest(totalMillis);
        }
    }
}
