package app.wallpaper.util;

/**
 * Has no members; it carries no state or behaviour.
 */
public class Placeholder{
}
