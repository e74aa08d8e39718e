/*
 * String codes that server responses are compared against, plus a success test. ErrorHandler
 * checks CODE_REQUIRE_UPDATE to return an empty message for update-required responses.
 */
package kr.co.lantadex.data.retrofit;

public class ResponseCode {

  public static final String CODE_OK                       = "ok";
  public static final String CODE_INVALID_PARAMS           = "invalid_params";
  public static final String CODE_CONFLICT                 = "conflict";
  public static final String CODE_NOT_FOUND                = "not_found";
  public static final String CODE_INTERNAL_SEVER_ERROR     = "internal_server_error";
  public static final String CODE_REQUIRE_AUTHORIZE        = "require_authorize";
  public static final String CODE_REQUIRE_UNAUTHORIZE      = "require_unauthorize";
  public static final String CODE_EXPELLED_USER            = "expelled_user";
  public static final String CODE_REQUIRE_UPDATE           = "require_update";
  /**
   * Unlike the others, the server-checking code is the numeric text "503" rather than a word.
   */
  public static final String CODE_SERVER_CHECKING          = "503";
  public static final String CODE_RETRY_LATER              = "retry_later";
  public static final String CODE_REQUIRE_PERMISSION       = "require_permission";
  public static final String CODE_REQUIRE_ACTIVATE         = "require_activate";
  public static final String CODE_PAYMENT_FAILED           = "payment_failed";
  public static final String CODE_REQUIRE_UPGRADE          = "require_upgrade";
  public static final String CODE_REQUIRE_MASTER_CARD      = "require_master_card";

  /**
   * Case-insensitive, so "OK" and "ok" both count as success. A null code throws
   * NullPointerException.
   */
  public static boolean isSuccess(String code) {
    return code.equalsIgnoreCase(CODE_OK);
  }
}
