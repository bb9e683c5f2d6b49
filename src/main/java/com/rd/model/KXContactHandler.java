/*
 * Runs the given analysis's load on a pool thread, so its request and parsing stay off the
 * caller's thread; the analysis reports to the listener itself.
 */
package com.rd.model;

import com.rd.util.ThreadPoolHelper;

public class KXContactHandler {
    private JsonDataAnalysis analysis;

    public KXContactHandler(JsonDataAnalysis analysis) {
        this.analysis = analysis;
    }

    public void onLoadJsonData(final IDataLoadInterface listener) {
        ThreadPoolHelper.execute(new Runnable() {

            @Override
            public void run() {
                analysis.onJsonDataLoad(listener);
            }
        });
    }

}
