package unnamed;

public interface RequestFactory {

    RequestBuilder get(String url);

    RequestBuilder post(String url);
}
