package ai.zile.app.base.retrofit;

import io.reactivex.functions.Function;

/** Unwraps an answer: its data on success, else the error as an exception. */
public class ResultMap<T> implements Function<BaseResult<T>, T> {
    @Override
    public T apply(BaseResult<T> result) {
        if (result.getCode() == BaseResult.SUCCESS) {
            return result.getData();
        }
        if (result.getCode() == BaseResult.TOKEN_INVALID) {
            throw new TokenInvalideException(result.getMessage());
        }
        throw new ResultException(result.getCode(), result.getMessage());
    }
}
