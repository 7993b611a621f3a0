package unnamed;

import com.blankj.utilcode.util.Utils;
import com.obraren.step_obraren.StringCipher;
import com.obraren.tool.bucket.BucketManager;

import java.util.Locale;

public interface EncryptedConstants {
    String encryptedConstant01 = StringCipher.decrypt("/0fr7YGd2MJYk7VM9GfIScL9EvJ0GHhizfRIdkpnA4LuNjuPa/NDYSmaVkzqkjJp");
    String encryptedConstant02 = StringCipher.decrypt("/0fr7YGd2MJYk7VM9GfIScL9EvJ0GHhizfRIdkpnA4IzrJhKGQukIZfuGsieev4q");
    String encryptedConstant03 = StringCipher.decrypt("/0fr7YGd2MJYk7VM9GfIScL9EvJ0GHhizfRIdkpnA4LxnGyueRM47V1hl/0TV+F+");
    String encryptedConstant04 = StringCipher.decrypt("/0fr7YGd2MJYk7VM9GfIScL9EvJ0GHhizfRIdkpnA4IG4mB4xxCVFhF/4X71jHwA");
    String encryptedConstant05 = StringCipher.decrypt("/0fr7YGd2MJYk7VM9GfIScL9EvJ0GHhizfRIdkpnA4L/ZzQ0wOz4b7gBUGROmzCi");
    String encryptedConstant06 = StringCipher.decrypt("/0fr7YGd2MJYk7VM9GfIScL9EvJ0GHhizfRIdkpnA4Is92fHUTgcX9Gumiv1OMpw7uVki0J4HUMtha++RdWsr1i/WhAksCGWApNHrXSdKj9uXGaufVPFY+0WsJjuhOHgo154N4Wkg53Ku9kI7oZWNA==");
    String encryptedConstant07 = StringCipher.decrypt("/0fr7YGd2MJYk7VM9GfIScL9EvJ0GHhizfRIdkpnA4KTdtNnAnN2f9KaxpSoLXcg");
    String encryptedConstant08 = StringCipher.decrypt("/0fr7YGd2MJYk7VM9GfIScL9EvJ0GHhizfRIdkpnA4I00MlkbWX9sP/4sZ/44f2G");
    String encryptedConstant09 = StringCipher.decrypt("/0fr7YGd2MJYk7VM9GfIScL9EvJ0GHhizfRIdkpnA4Jz6B5VuuPgctPrtsDFjQRJ");
    String encryptedConstant10 = StringCipher.decrypt("/0fr7YGd2MJYk7VM9GfIScL9EvJ0GHhizfRIdkpnA4KGkJVGqpruBCq6ysANKSzJ");
    String encryptedConstant11 = StringCipher.decrypt("/0fr7YGd2MJYk7VM9GfIScL9EvJ0GHhizfRIdkpnA4Jqo/l9s+JhIp9KBZlwuBByEeABPEnVu0A9bVZIOWNo+Q==");
    String encryptedConstant12 = StringCipher.decrypt("34qf4r1Ouu9pc7mD7vDS90fmWBIlDkPAruP3xdCpM0IRmeO24ZjftGUPy49o6MSPBG+loLfXhb7UuzXZl1SKQK9yHd4fqsEcxWeDGcGNnpg=");
    String encryptedConstant13 = StringCipher.decrypt("/0fr7YGd2MJYk7VM9GfISWn9xPOWhbFurmx3m3S9bSXHm0bmfJRPXEFgY/EhYg+xJIpJaXvisWYEF1fWlivwrG4s7WH1wHNg0a70+LzWorwuzg/vvJJy84LofSTRCPrJ");
    String encryptedConstant14 = StringCipher.decrypt("/0fr7YGd2MJYk7VM9GfIScL9EvJ0GHhizfRIdkpnA4J3RlYwQoeMViEEVHscWwlvvujpQ1WX4gz6Z/r051CIBe9jMIAiYbOfT8778tFz7/k=");
    String encryptedConstant15 = StringCipher.decrypt("/0fr7YGd2MJYk7VM9GfIScL9EvJ0GHhizfRIdkpnA4IwHpZhwf8p82Piw9IOTQEi");
    String encryptedConstant16 = StringCipher.decrypt("/0fr7YGd2MJYk7VM9GfIScL9EvJ0GHhizfRIdkpnA4LqYuyi2MEyxwxCAafSvXbLzX8kS+XcZgE63+D3QeqvBkVl5K54ItZUP9Z0Y0LCuYU=");
    String encryptedConstant17 = StringCipher.decrypt("/0fr7YGd2MJYk7VM9GfIScL9EvJ0GHhizfRIdkpnA4LLaJZY4DquRug3tdabqDc3");
    String encryptedConstant18 = StringCipher.decrypt("/0fr7YGd2MJYk7VM9GfIScL9EvJ0GHhizfRIdkpnA4KGkJVGqpruBCq6ysANKSzJ");
    String encryptedConstant19 = StringCipher.decrypt("/0fr7YGd2MJYk7VM9GfIScL9EvJ0GHhizfRIdkpnA4IS+u+cq0K9mPu9GX4WrruP6pwVSnMCAXOrdgSOyNCnLg==");
    String encryptedConstant20 = StringCipher.decrypt("/0fr7YGd2MJYk7VM9GfIScL9EvJ0GHhizfRIdkpnA4KnL1NRDZHmd4zDEbUEGfQbF5Zj9gLK82MBo5aGJpEosg==") +
            BucketManager.getInstance().getBucketId() +
            StringCipher.decrypt("+yJ/FpzWvMyDLwzP5nXHHA==");
    String encryptedConstant21 = StringCipher.decrypt("/0fr7YGd2MJYk7VM9GfIScL9EvJ0GHhizfRIdkpnA4KnL1NRDZHmd4zDEbUEGfQbF5Zj9gLK82MBo5aGJpEosg==") +
            BucketManager.getInstance().getBucketId() +
            StringCipher.decrypt("JI+wMh0TGpjVZ+GyIX6OAw==");
    String encryptedConstant22 = StringCipher.decrypt("/0fr7YGd2MJYk7VM9GfIScL9EvJ0GHhizfRIdkpnA4KnL1NRDZHmd4zDEbUEGfQbF5Zj9gLK82MBo5aGJpEosg==") +
            BucketManager.getInstance().getBucketId() +
            StringCipher.decrypt("p/2XPpNW4kPm1GGu08j8YA==");
    String encryptedConstant23 = StringCipher.decrypt("/0fr7YGd2MJYk7VM9GfIScL9EvJ0GHhizfRIdkpnA4Knv+OZaj13XFjC7SDzGRTo7tl6OUqdo0M/GiqGhjba3g==") + BucketManager.getInstance().getBucketId();

    String encryptedFormat1 = String.format(Locale.CHINA, StringCipher.decrypt("manu2dh+WKSJiYB32CzIUQNDqjr31BD2jujGHCha+PbdFWxta8K6zhmEsfBfK7vnqqCdf8jesrbfc0ChBFwbs6H/VCaOtb5a7tqqr/QUtX0Bv0GLPEpbMHNTLpoe7UrA"), BucketManager.getInstance().getBucketId(), AppHelper.getChannel(Utils.getApp()));
    String encryptedFormat2 = String.format(Locale.CHINA, StringCipher.decrypt("manu2dh+WKSJiYB32CzIUQNDqjr31BD2jujGHCha+PbdFWxta8K6zhmEsfBfK7vnqqCdf8jesrbfc0ChBFwbsyXTdzixHWx2Dv9sN6TproqUau4MRqcvTSZnGtRcw7rg"), BucketManager.getInstance().getBucketId(), AppHelper.getChannel(Utils.getApp()));
}
