package unnamed;

public class DefaultRequestFactory implements RequestFactory {

    @Override
    public RequestBuilder get(String url) {
        return new RequestBuilder(RequestInfo.GET, url);
    }

    @Override
    public RequestBuilder post(String url) {
        return new RequestBuilder(RequestInfo.POST, url);
    }
}
