/*
 * Checks that failing requests reach onError with the right code, in two cases: a missing suit,
 * and a body that WorkDetailAPI cannot parse. Both requests run at once, and waitFor pumps the
 * main looper until both listeners have answered.
 */
package top.onehundred.gundamwiki;

import org.junit.Test;

import top.onehundred.android.oneapi.APIListener;
import top.onehundred.gundamwiki.api.data.MechaDetailAPI;
import top.onehundred.gundamwiki.api.data.WorkDetailAPI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ApiTest extends AppTest {

    /**
     * Records the callback it receives; msg becomes non-null on either outcome, which waitFor uses
     * as its condition.
     */
    static class Answer implements APIListener {
        String msg;
        int code;

        @Override
        public void onSuccess() {
            msg = "success";
        }

        @Override
        public void onError(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }
    }

    @Test
    public void badStatusAndBadJsonReachOnError() {
        MechaDetailAPI unknown = new MechaDetailAPI();
        unknown.id = "999";
        Answer notFound = new Answer();
        unknown.get(notFound);
        WorkDetailAPI wrongShape = new WorkDetailAPI();
        // The id is spliced into the path, so this asks for /works/1/mechas and expects a 200
        // whose body does not parse as one WorkSeries.
        wrongShape.id = "1/mechas";
        Answer badJson = new Answer();
        wrongShape.get(badJson);
        waitFor(() -> notFound.msg != null && badJson.msg != null);
        // A missing suit gives the status code, not -1, because getResponseCode returned before
        // the error.
        assertEquals(404, notFound.code);
        // A 200 code means the failure came after the status, while parsing.
        assertEquals(200, badJson.code);
        assertTrue(badJson.msg, badJson.msg.startsWith("数据错误"));
    }
}
