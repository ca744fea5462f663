/*
 * Stand-in for the payment (billing) service that a paid classroom's "Pay" starts: no payment can
 * be made here, so it shows nothing and at once answers UNPAID. Its result carries the request's
 * extras (the class's classId, className, amount, year, month, day, members) back with a
 * "PaymentResponse" JSON whose response_code is "1" (not paid); a paid answer (response_code "0")
 * comes only from a real billing service.
 */
package billing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JSONObject response = new JSONObject();
        try {
            response.put("response_code", "1");
            response.put("response_message", "Not paid: no billing service is available.");
            response.put("amount", getIntent().getStringExtra("amount"));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        setResult(RESULT_OK, new Intent().putExtras(getIntent()).putExtra("PaymentResponse", response.toString()));
        finish();
    }
}
