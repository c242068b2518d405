/*
 * Holds the limits for one potion type: whether it is allowed at all, and whether its extended,
 * upgraded and splash forms are allowed. Everything is allowed by default. The section-based
 * constructor reads the Enable, Extend, Upgrade and Splash keys, treating a missing key as
 * allowed. isValid applies these flags to a given Potion.
 */
package me.threadsafe.limitations.util;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.potion.Potion;
import org.bukkit.potion.PotionType;

/**
 * Holds data for potion limiting.
 *
 */
public class PotionData {
    private PotionType type;
    private boolean enabled, extend, upgrade, splash;

    public PotionData(PotionType type) {
        this.type = type;
        this.enabled = true;
        this.extend = true;
        this.upgrade = true;
        this.splash = true;
    }

    public PotionData(PotionType type, ConfigurationSection section) {
        this.type = type;
        // A missing key means allowed; a section holding only Splash set to false yields enabled,
        // extend and upgrade true and splash false.
        this.enabled = !section.contains("Enable") || section.getBoolean("Enable");
        this.extend = !section.contains("Extend") || section.getBoolean("Extend");
        this.upgrade = !section.contains("Upgrade") || section.getBoolean("Upgrade");
        this.splash = !section.contains("Splash") || section.getBoolean("Splash");
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean canExtend() {
        return extend;
    }

    public void setCanExtend(boolean extend) {
        this.extend = extend;
    }

    public boolean canUpgrade() {
        return upgrade;
    }

    public void setCanUpgrade(boolean upgrade) {
        this.upgrade = upgrade;
    }

    public boolean canSplash() {
        return splash;
    }

    public void setCanSplash(boolean splash) {
        this.splash = splash;
    }
    
    public boolean isValid(Potion potion) {
        // Null potions and potions of another type pass, because this object only judges its own
        // type.
        if (potion == null || potion.getType() != type)
            return true;
        if (!enabled)
            return false;
        // For example, a level 2 splash potion fails if upgrade is false, even when splash and
        // extend are allowed.
        return (!potion.hasExtendedDuration() || extend) && (potion.getLevel() <= 1 || upgrade) && (!potion.isSplash() || splash);
    }
}
