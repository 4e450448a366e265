package com.jalmetro.common.common.track.exceptions;

/**
 * 统计数据无效（格式错误、无法编码等）
 */
public class InvalidDataException extends Exception {

    public InvalidDataException(String message) {
        super(message);
    }

    public InvalidDataException(Throwable throwable) {
        super(throwable);
    }
}
