package net.minecraft.util.org.apache.commons.lang3;

/** Stand-in for the commons-lang3 copy that the 1.7.10 server shades: hands on to commons-lang3. */
public class StringUtils extends org.apache.commons.lang3.StringUtils {
}
