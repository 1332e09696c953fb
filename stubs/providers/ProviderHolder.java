// Stand-in for a component's provider: builds the instance for a dependency request.
package providers;

import java.util.function.Function;

import requests.Request;

public final class ProviderHolder {
    private final Function<Request, Object> factory;

    public ProviderHolder(Function<Request, Object> factory) {
        this.factory = factory;
    }

    public Object provide(Request request) {
        return factory.apply(request);
    }
}
