/*
 * Fetches JSON with Volley and turns the server's envelope into Gson-mapped objects of a class the
 * caller picks. GET builds a request whose success handler reads the envelope's message and status
 * fields and unwraps responseData, while its error handler forwards Volley failures; both answer
 * through APIManagerInterface. Every request goes into one static RequestQueue that
 * getRequestQueue creates on first use from the application context.
 */
package cyratix.citybridge.com.gcctbc.API;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RemoteAPI {

    private static RequestQueue requestQueue;

    /**
     * onSuccess receives a single model, an ArrayList of models, or null; onError receives text
     * that can itself be null when the exception carries no message.
     */
    public interface APIManagerInterface {
        public void onSuccess(Object obj);

        public void onError(String error);
    }

    /**
     * The call only queues the request and returns at once; the listener is invoked later, when
     * Volley delivers the response or the failure.
     */
    public void GET(String strURL,
                    Context context,
                    final Class classType,
                    final APIManagerInterface listener) {

        JsonObjectRequest jsonObjectRequest =
                new JsonObjectRequest(
                        Request.Method.GET,
                        strURL,
                        null,
                        new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject response) {
                                Gson gson = new Gson();
                                try {
                                    // Success is decided by message alone, ignoring case; status
                                    // is only read when message is something else, and if status
                                    // is not Error either, no callback fires at all.
                                    if (response.getString("message").equalsIgnoreCase("Success")) {
                                        try {
                                            String responseString = response.getString("responseData");
                                            // A JSON null in responseData comes back from
                                            // getString as the text "null", so it is caught here
                                            // and reported as onSuccess(null) instead of being
                                            // parsed.
                                            if (!responseString.equals("null")) {
                                                Object json = null;
                                                // responseData may hold either a single object or an array
                                                try {
                                                    json = new JSONObject(responseString);
                                                } catch (Exception ex) {
                                                    // A bare string or number fails both parses; the
                                                    // JSONArray exception is caught below and goes to
                                                    // onError.
                                                    json = new JSONArray(responseString);
                                                }

                                                if (json instanceof JSONArray) {
                                                    JSONArray data = (JSONArray) json;
                                                    ArrayList<Object> arrayList = new ArrayList<>();
                                                    for (int i = 0; i < data.length(); i++) {
                                                        JSONObject jsonObject = data.getJSONObject(i);
                                                        // Each element is re-serialized and mapped on its
                                                        // own, so [{...},{...}] yields an ArrayList of two
                                                        // classType instances; a non-object element throws
                                                        // and ends in onError.
                                                        arrayList.add(gson.fromJson(jsonObject.toString(), classType));
                                                    }
                                                    if (listener != null) {
                                                        listener.onSuccess(arrayList);
                                                    }
                                                } else {
                                                    Object model = gson.fromJson(responseString, classType);
                                                    if (listener != null) {
                                                        listener.onSuccess(model);
                                                    }
                                                }
                                            } else {
                                                listener.onSuccess(null);
                                            }
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                            listener.onError(ex.getLocalizedMessage());
                                        }
                                    } else if (response.getString("status").equalsIgnoreCase("Error")) {
                                        String errorMessage = response.getString("message");
                                        if (listener != null) {
                                            listener.onError(errorMessage);
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                listener.onError(error.getLocalizedMessage());
                            }
                        }) {
                    @Override
                    public Map<String, String> getHeaders() throws AuthFailureError {
                        Map<String, String> params = new HashMap<String, String>();
                        params.put("Content-Type", "Application/json");
                        return params;
                    }
                };
        getRequestQueue(context).add(jsonObjectRequest);
    }

    /** The one queue that every call of this class and APIManager goes through, built on the first call. */
    protected static RequestQueue getRequestQueue(Context context) {
        // Building from the application context keeps the static queue from holding on to
        // whichever activity made the first call.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return requestQueue;
    }
}
