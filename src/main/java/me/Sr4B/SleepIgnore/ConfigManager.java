/*
 * Declares an empty class; Commands keeps one instance of it in a static field.
 */
package me.Sr4B.SleepIgnore;

public class ConfigManager {
    
}
