package com.selvifen.selvifen.model.v2.Collections;

import com.selvifen.selvifen.model.ArtworkProduct;

/**
 * A product on sale for an artwork; same JSON as ArtworkProduct (artworkId, productId,
 * appleProductId, price as a String).
 */
public class Product extends ArtworkProduct {
}
