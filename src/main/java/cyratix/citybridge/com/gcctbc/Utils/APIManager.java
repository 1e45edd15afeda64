package cyratix.citybridge.com.gcctbc.Utils;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import cyratix.citybridge.com.gcctbc.API.RemoteAPI;
import cyratix.citybridge.com.gcctbc.Models.AdminLoginModel;
import cyratix.citybridge.com.gcctbc.Models.StudentLoginModel;

/**
 * Volley POST calls with a JSON body. The reply is read like RemoteAPI.GET reads it: message
 * "Success" maps responseData with Gson, status "Error" reports the message. The listener type is
 * RemoteAPI's APIManagerInterface.
 */
public class APIManager extends RemoteAPI {

    /**
     * responseData is mapped to one modelClass object. A null modelClass gives onSuccess(null).
     */
    public void PostAPI(String url, JSONObject body, Class modelClass, Context context,
                        final APIManagerInterface listener) {
        post(url, body, modelClass, false, context, listener, volleyErrorListener(listener));
    }

    /**
     * responseData is an array, mapped to an ArrayList of modelClass objects. A null modelClass
     * gives onSuccess(null).
     */
    public void postJSONArrayAPI(String url, JSONObject body, Class modelClass, Context context,
                                 final APIManagerInterface listener) {
        post(url, body, modelClass, true, context, listener, volleyErrorListener(listener));
    }

    /**
     * Asks the server for the stored student's or admin's profile. When the server refuses this
     * login, the session-expired dialog shows and logs out. A network failure is not a refusal,
     * so it changes nothing. With nobody stored nothing is sent.
     */
    public void checkUserSession(final Context context) {
        JSONObject jsonObject = new JSONObject();
        try {
            if (Preferences.getAdminModel() != null) {
                jsonObject.put("user_id", new Gson().fromJson(Preferences.getAdminModel(), AdminLoginModel.class).getId());
                jsonObject.put("type", "institute");
            } else if (Preferences.getStudentModel() != null) {
                jsonObject.put("user_id", new Gson().fromJson(Preferences.getStudentModel(), StudentLoginModel.class).getId());
                jsonObject.put("type", "student");
            } else {
                return;
            }
            jsonObject.put("device_id", AppUtils.getDeviceID(context));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        post(AppConstants.API_GET_PROFILE, jsonObject, null, false, context, new APIManagerInterface() {
            @Override
            public void onSuccess(Object obj) {
                // The login is still valid; the profile itself is not needed here.
            }

            @Override
            public void onError(String error) {
                AppUtils.showSessionExpireMessage(context, "Session Expired", error);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
            }
        });
    }

    private Response.ErrorListener volleyErrorListener(final APIManagerInterface listener) {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network failures, timeouts and non-2xx replies. A timeout carries no message,
                // and the screens print what they get, so its name is passed on instead.
                listener.onError(error.getLocalizedMessage() != null ? error.getLocalizedMessage() : error.toString());
            }
        };
    }

    private void post(String url, JSONObject body, final Class modelClass, final boolean isArray,
                      Context context, final APIManagerInterface listener,
                      Response.ErrorListener errorListener) {
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                Request.Method.POST,
                url,
                body,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        readReply(response, modelClass, isArray, listener);
                    }
                },
                errorListener);
        getRequestQueue(context).add(jsonObjectRequest);
    }

    private void readReply(JSONObject response, Class modelClass, boolean isArray,
                           APIManagerInterface listener) {
        try {
            if (response.getString("message").equalsIgnoreCase("Success")) {
                Object result = null;
                try {
                    String responseString = response.getString("responseData");
                    if (modelClass != null && !responseString.equals("null")) {
                        Gson gson = new Gson();
                        if (isArray) {
                            JSONArray data = new JSONArray(responseString);
                            ArrayList<Object> arrayList = new ArrayList<>();
                            for (int i = 0; i < data.length(); i++) {
                                arrayList.add(gson.fromJson(data.getJSONObject(i).toString(), modelClass));
                            }
                            result = arrayList;
                        } else {
                            result = gson.fromJson(responseString, modelClass);
                        }
                    }
                } catch (Exception ex) {
                    // responseData that does not fit the model is reported as an error.
                    ex.printStackTrace();
                    listener.onError(ex.getLocalizedMessage());
                    return;
                }
                listener.onSuccess(result);
            } else if (response.getString("status").equalsIgnoreCase("Error")) {
                listener.onError(response.getString("message"));
            }
        } catch (JSONException e) {
            // A reply without message or status is only logged, as in RemoteAPI.
            e.printStackTrace();
        }
    }
}
