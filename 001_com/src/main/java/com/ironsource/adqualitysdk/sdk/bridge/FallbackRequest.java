/*
 * Runs a try/catch statement. execute runs the primary block with a new AdUnit built from the
 * caller's one. If that throws anything and a fallback block exists, the fallback runs with a new
 * AdUnit that also holds a variables map. When errorInfo is set, that map binds the caught
 * throwable under errorInfo's normalized text. equals and hashCode are null-safe over the primary
 * block, the fallback block and errorInfo.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashMap;

public final class FallbackRequest extends Statement {
    /**
     * errorName may be null, and then the fallback runs without the throwable bound to any name.
     */
    public FallbackRequest(Block primary, Block fallback, VariableExpression errorName) {
        this.primaryRequest = primary;
        this.fallbackRequest = fallback;
        this.errorInfo = errorName;
    }


    @Override
    public final boolean equals(Object object) {
        boolean same = true;
        boolean result = false;
        if(this == object) {
            result = true;
        }
        else if(object != null) {
            // Only an exact FallbackRequest class match can be equal.
            if(FallbackRequest.class != object.getClass()) {
                return result;
            }

            FallbackRequest other = (FallbackRequest)object;
            if(this.primaryRequest != null ? this.primaryRequest.equals(other.primaryRequest) : other.primaryRequest ==
                    null) {
                if(this.fallbackRequest != null ? this.fallbackRequest.equals(other.fallbackRequest) : other.fallbackRequest
                        == null) {
                    if(this.errorInfo != null) {
                        same = this.errorInfo.equals(other.errorInfo);
                    }
                    else if(other.errorInfo != null) {
                        same = false;
                    }

                    return same;
                }
            }
        }

        return result;
    }

    @Override
    public final int hashCode() {
        int primaryHash = this.primaryRequest != null ? this.primaryRequest.hashCode() : 0;
        int fallbackHash = this.fallbackRequest != null ? this.fallbackRequest.hashCode() : 0;
        int errorHash = this.errorInfo != null ? this.errorInfo.hashCode() : 0;
        // For primary hash 1, fallback hash 2 and error hash 3, the result is (1*31+2)*31+3 =
        // 1026.
        return errorHash + ((primaryHash * 0x1F + fallbackHash) * 0x1F);
    }

    @Override
    public final EvalResult execute(AdUnit uri, AdContext extractor) {
        try {
            if(this.primaryRequest != null) {
                return this.primaryRequest.execute(new AdUnit(uri), extractor);
            }
        }
        catch(Throwable e) {
            if(this.fallbackRequest != null) {
                HashMap<String, Object> variables = new HashMap<>();
                if(FallbackRequest.this.errorInfo != null) {
                    // The name is passed through StringUtil.normalize, the same step StringRequest
                    // applies to its literal text.
                    variables.put(StringUtil.normalize(FallbackRequest.this.errorInfo.getText()), e);
                }

                return this.fallbackRequest.execute(new AdUnit(variables, uri), extractor);
            }
        }

        // This is reached when the primary block is null, or when it threw and there is no
        // fallback block.
        return new EvalResult(null);
    }

    private VariableExpression errorInfo;
    private Block fallbackRequest;
    private Block primaryRequest;

}
