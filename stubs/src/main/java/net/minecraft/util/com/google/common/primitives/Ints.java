package net.minecraft.util.com.google.common.primitives;

/** Stand-in for the Guava copy that the 1.7.10 server shades: hands on to Guava. */
public final class Ints {

    public static Integer tryParse(String string) {
        return com.google.common.primitives.Ints.tryParse(string);
    }
}
