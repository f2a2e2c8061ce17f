package com.selvifen.selvifen.model.v2.Pricing;

/**
 * FREE plan's monthly price entry. No caller reads its contents yet.
 */
public class Monthly {
}
