package com.selvifen.selvifen.model.v2;

/**
 * Outcome of a call handed to observers, not parsed from JSON: data on success, otherwise a
 * message saying what went wrong. Observers treat non-null data as success.
 */
public class ApiResponse<T> {
    public final T data;
    public final String message;

    private ApiResponse(T data, String message) {
        this.data = data;
        this.message = message;
    }

    public static <T> ApiResponse<T> success(T data) {
        return new ApiResponse<>(data, null);
    }

    public static <T> ApiResponse<T> error(String msg, T data) {
        return new ApiResponse<>(data, msg);
    }
}
