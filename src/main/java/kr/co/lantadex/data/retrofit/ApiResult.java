/*
 * Mutable holder that pairs a response payload of any type with a message string; both can be null
 * and both can be replaced after construction.
 */
package kr.co.lantadex.data.retrofit;

public class ApiResult<DATA> {

  private DATA resource;
  private String message;

  public ApiResult(DATA resource, String message) {
    this.resource = resource;
    this.message = message;
  }

  public DATA getResource() {
    return resource;
  }

  public void setResource(DATA resource) {
    this.resource = resource;
  }

  public String getMessage() {
    return message;
  }

  public void setMessage(String message) {
    this.message = message;
  }
}
