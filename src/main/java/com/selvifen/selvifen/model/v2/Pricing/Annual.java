package com.selvifen.selvifen.model.v2.Pricing;

/**
 * NFT_ONLY plan's annual price entry. No caller reads its contents yet.
 */
public class Annual {
}
