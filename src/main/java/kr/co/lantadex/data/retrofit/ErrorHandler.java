/*
 * Turns failures from network and domain calls into user-facing feedback. failToast chooses
 * between the error's own message, taken from getMessage, and a generic network-error string that
 * is also sent to the crash reporter. failDialog just shows a supplied dialog. getMessage reads
 * server messages from HTTP error bodies or from a ResponseException. It returns an empty string
 * for a null error and for the update-required and gone response codes.
 */
package kr.co.lantadex.data.retrofit;

import android.content.Context;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.lantadex.data.remote.response.ErrorHandler.HttpResponseCode;
import com.lantadex.domain.exception.ResultStatusException;

import java.io.IOException;

import kr.co.lantadex.R;
import kr.co.lantadex.data.helper.community.CommunityNicknameUpdateException;
import kr.co.lantadex.data.json.GsonHolder;
import kr.co.lantadex.ui.base.BaseDialog;
import kr.co.lantadex.ui.base.presenter.BasePresenter;
import kr.co.lantadex.third.analytics2.CrashReporter;
import kr.co.lantadex.util.ResourceUtil;
import kr.co.lantadex.util.decoration.Toasts;
import kr.co.lantadex.util.text.StringUtils;

import okhttp3.ResponseBody;

import retrofit2.HttpException;
import retrofit2.Response;

public class ErrorHandler {

  @Deprecated
  public static void failToast(Throwable error, BasePresenter.BaseView2 view) {
    error.printStackTrace();
    view.onView();

    // Only these two types are treated as carrying a readable message; anything else is recorded
    // as a crash and shown as a network error.
    if (error instanceof ResponseException || error instanceof CommunityNicknameUpdateException) {
      view.showToast(getMessage(error));
    } else {
      CrashReporter.recordException(error);
      view.showToast(R.string.alert_network_error);
    }
  }

  public static void failToast(Context context, Throwable error) {
    error.printStackTrace();

    // This variant also accepts ResultStatusException as an error with a readable message.
    if (error instanceof ResponseException
        || error instanceof CommunityNicknameUpdateException
        || error instanceof ResultStatusException) {
      Toasts.showShort(context, getMessage(error));
    } else {
      CrashReporter.recordException(error);
      Toasts.showShort(context, R.string.alert_network_error);
    }
  }

  public static void failDialog(Throwable error, BasePresenter.BaseView2 view, BaseDialog dialog) {
    error.printStackTrace();
    view.onView();
    view.showDialog(dialog);
  }

  public static String getMessage(Throwable error) {
    if (error == null) {
      return "";
    }
    // An HTTP error whose body is {"message":"Invalid code"} yields "Invalid code". A missing
    // body, a non-object body or one without a message gives the common error string.
    if (error instanceof HttpException) {
      String message = extractServerMessage((HttpException) error);
      if (!StringUtils.isEmpty(message)) {
        return message;
      }
      return ResourceUtil.getString(R.string.error_common);
    } else if (error instanceof ResponseException) {
      ResponseException responseException = (ResponseException) error;

      // Update-required and gone responses yield an empty message; gone is matched against the
      // GONE status code as a string.
      if (responseException.getResponse().getCode().equals(ResponseCode.CODE_REQUIRE_UPDATE)) {
        return "";
      }
      if (responseException
          .getResponse()
          .getCode()
          .equals(String.valueOf(HttpResponseCode.GONE.getCode()))) {
        return "";
      }

      if (StringUtils.isEmpty(responseException.getMessage())) {
        return ResourceUtil.getString(R.string.error_common);
      } else {
        return responseException.getMessage();
      }
    } else {
      // Other throwables return their own message, which may be null.
      return error.getMessage();
    }
  }

  public static String getCode(Throwable e) {
    if (e instanceof ResponseException) {
      return ((ResponseException) e).getResponse().getCode();
    }
    return "";
  }

  // Reads the "message" field from the JSON error body, if any.
  private static String extractServerMessage(HttpException exception) {
    Response response = exception.response();
    if (response == null) {
      return null;
    }

    ResponseBody errorBody = response.errorBody();
    if (errorBody == null) {
      return null;
    }

    try {
      // string() reads the whole body and closes it, so the error body cannot be read again after
      // this call.
      String json = errorBody.string();
      if (StringUtils.isEmpty(json)) {
        return null;
      }

      JsonElement jsonElement = JsonParser.parseString(json);
      if (GsonHolder.isEmpty(jsonElement) || !jsonElement.isJsonObject()) {
        return null;
      }

      JsonElement messageElement = jsonElement.getAsJsonObject().get("message");
      if (!GsonHolder.isEmpty(messageElement)) {
        return messageElement.getAsString();
      }
    } catch (JsonSyntaxException | IOException e) {
      e.printStackTrace();
    }

    return null;
  }
}
