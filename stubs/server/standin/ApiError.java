/*
 * Stand-in for the app's backend, used by tests and the start command.
 * A refused API call: any code other than 1, with a traditional ("message") and a simplified
 * ("cmessage") Chinese text, as retrofit/PostController reads them.
 */
package standin;

import com.google.gson.JsonObject;

final class ApiError extends Exception {
    private static final long serialVersionUID = 1L;
    final int code;
    final String tw, cn;

    ApiError(int code, String tw, String cn) {
        super(code + " " + tw);
        this.code = code;
        this.tw = tw;
        this.cn = cn;
    }

    static ApiError token() {
        return new ApiError(105, "登入逾時，請重新登入", "登录超时，请重新登录");
    }

    static ApiError badRequest(String field) {
        return new ApiError(400, "參數錯誤：" + field, "参数错误：" + field);
    }

    JsonObject json() {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", tw);
        o.addProperty("cmessage", cn);
        return o;
    }
}
