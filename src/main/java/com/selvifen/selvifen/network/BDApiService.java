/*
 * Declares the backend's HTTP endpoints as Retrofit methods; BDApiClient.getClient turns this
 * interface into a working implementation, and each method returns an unstarted Call that the
 * caller runs with execute or enqueue. Unversioned paths use the classes in the model package,
 * while /v2 paths use model.v2 classes, so two Device types and two Artist types are in play and
 * the v2 ones are written with full names. Most methods take the Authorization value as an
 * argument and send it verbatim, since nothing here adds a prefix. Bodies travel as JSON through
 * Gson, or as form fields where @FormUrlEncoded is set.
 */
package com.selvifen.selvifen.network;

import com.selvifen.selvifen.model.Artist;
import com.selvifen.selvifen.model.ArtistFollowingStatus;
import com.selvifen.selvifen.model.Artwork;
import com.selvifen.selvifen.model.ArtworkOrder;
import com.selvifen.selvifen.model.Device;
import com.selvifen.selvifen.model.Plan;
import com.selvifen.selvifen.model.Playlist;
import com.selvifen.selvifen.model.User;
import com.selvifen.selvifen.model.UserInfo;
import com.selvifen.selvifen.model.v2.Account.Account;
import com.selvifen.selvifen.model.v2.Artists.ArtistsData;
import com.selvifen.selvifen.model.v2.ArtworkFileDetails;
import com.selvifen.selvifen.model.v2.ArtworkFileDetailsResponse;
import com.selvifen.selvifen.model.v2.ArtworkIdBody;
import com.selvifen.selvifen.model.v2.ChangePasswordBody;
import com.selvifen.selvifen.model.v2.CollectionCategory;
import com.selvifen.selvifen.model.v2.Collections.Collection;
import com.selvifen.selvifen.model.v2.Collections.CollectionsModel;
import com.selvifen.selvifen.model.v2.Collections.MyCollections;
import com.selvifen.selvifen.model.v2.Devices.DevicesResponse;
import com.selvifen.selvifen.model.v2.FollowCollectionBody;
import com.selvifen.selvifen.model.v2.LoginBody;
import com.selvifen.selvifen.model.v2.Oauth;
import com.selvifen.selvifen.model.v2.PlayRequest;
import com.selvifen.selvifen.model.v2.Pricing.Pricing;
import com.selvifen.selvifen.model.v2.RefreshToken;
import com.selvifen.selvifen.model.v2.ResponseMessage;
import com.selvifen.selvifen.model.v2.SearchResponse;
import com.selvifen.selvifen.model.v2.StripeSession;
import com.selvifen.selvifen.model.v2.Wallet;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Each relative path starts with '/', so Retrofit resolves it from the host root of the base URL.
 * Path values are URL-encoded, so an id containing '/' is sent as %2F and cannot add segments. A
 * null path value makes Retrofit throw when the call is built.
 */
public interface BDApiService {


        /**
         * Returns the raw ResponseBody with no conversion; the caller reads it and must close it.
         */
        @GET("/users/{id}/home")
        Call<ResponseBody> getHomeData(@Header("Authorization") String token, @Path("id") String id);


        @GET("/v2/categories")
        Call<CollectionCategory> getHomeCollections(@Header("Authorization") String token);

        @GET("/v2/collections/{collectionId}")
        Call<CollectionsModel> getSingleCollection(@Header("Authorization") String token, @Path("collectionId") String id);

        @DELETE("/v2/collections/{collectionId}/{artworkId}")
        Call<ResponseBody> removeArtworkFromCollection(@Header("Authorization") String token,@Path("collectionId") String collectionId, @Path("artworkId") String artworkId);


        /**
         * Sends ArtworkIdBody as a JSON object to the favorites collection and keeps the reply as
         * a raw ResponseBody.
         */
        @POST("/v2/collections/favorites")
        Call<ResponseBody> addToFavourite(@Header("Authorization") String token,@Body ArtworkIdBody artworkIdBody);



        /**
         * Sends no Authorization header and posts the email as the form field email; a null email
         * leaves the field out of the form.
         */
        @FormUrlEncoded
        @POST("/forgot")
        Call<ResponseMessage> forgotPassword(@Field("email") String email);

        @GET("/v2/wallets")
        Call<List<Wallet>> getWallets(@Header("Authorization") String token);

        @GET("/artists/{artistId}/artworks")
        Call<List<Artwork>> getMyArtworks(@Header("Authorization") String token, @Path("artistId") String artistId);

        @GET("/users")
        Call<List<User>> getAllUsers(@Header("Authorization") String authorization);

        /**
         * The Java parameter tokenId goes out under the form key id, and userId fills the path.
         * With a Void result, any reply body is dropped, leaving only the status and headers.
         */
        @FormUrlEncoded
        @POST("/users/{userId}/cards")
        Call<Void> addCard(@Header("Authorization") String authorization,
                           @Path("userId") String userId, @Field("id") String tokenId);

        /**
         * userId and planId fill the path and the two tokens go in the form. For example, userId
         * u1 and planId p2 post to /users/u1/subscriptions/p2 with stripeToken and stripeEmail
         * fields.
         */
        @FormUrlEncoded
        @POST("/users/{id}/subscriptions/{planId}")
        Call<Void> purchaseSubscription(@Header("Authorization") String authorization,
                                        @Path("id") String userId,
                                        @Path("planId") String planId,
                                        @Field("stripeToken") String tokenId,
                                        @Field("stripeEmail") String email);

        @DELETE("/users/{id}/subscriptions/cancel")
        Call<Void> removeSubscription(@Header("Authorization") String authorization,
                                      @Path("id") String userId);

        /**
         * Typed as Void, so whatever the server returns is discarded and only the status code and
         * headers reach the caller.
         */
        @GET("/users/{id}/subscriptions")
        Call<Void> getActiveSubscription(@Header("Authorization") String authorization,
                                         @Path("id") String userId);

        /**
         * limit and offset are primitive ints, so both are always sent; limit 20 with offset 40
         * adds ?limit=20&offset=40.
         */
        @GET("/v2/artists")
        Call<ArtistsData> getAllArtists(@Header("Authorization") String authorization,
                                        @Query("limit") int limit,
                                        @Query("offset") int offset);

        @GET("/users/{id}/playlists/recommended")
        Call<List<Artwork>> getRecommendedArtworks(@Header("Authorization") String authorization,
                                                   @Path("id") String userId);

        /**
         * Makes the same request as getPopularArtworks below; the two differ only in name.
         */
        @GET("/playlists/popular")
        Call<List<Artwork>> getPopularArtwork(@Header("Authorization") String authorization);

        @GET("/playlists/popular")
        Call<List<Artwork>> getPopularArtworks(@Header("Authorization") String authorization);

        /**
         * artworkId travels as a query parameter rather than a path segment; a null artworkId
         * leaves the parameter out.
         */
        @DELETE("/users/{id}/playlists/favorites")
        Call<Void> deleteArtworkFromFavouritePlaylist(@Header("Authorization") String authorization,
                                                      @Path("id") String userId,
                                                      @Query("artworkId") String artworkId);

        /**
         * With the Gson converter a String body is written as a JSON string literal, so the
         * description hello is sent as "hello" with its quotes, not as plain text.
         */
        @PATCH("/users/{id}/artwork/{playlistId}")
        Call<Void> changePlaylistDescription(@Header("Authorization") String authorization,
                                             @Path("id") String userId,
                                             @Path("playlistId") String playlistId, @Body String description);

        @DELETE("/users/{id}/playlists/{playlistId}/artworks/{artworkId}")
        Call<Void> removeArtworkFromPlaylist(@Header("Authorization") String authorization,
                                             @Path("id") String userId,
                                             @Path("playlistId") String playlistId,
                                             @Path("artworkId") String artworkId);

        /**
         * Decodes into the unversioned model Device, not the v2 Devices.Device that getDevices
         * returns.
         */
        @GET("/users/{id}/devices")
        Call<List<Device>> receiveAllDevices(@Header("Authorization") String authorization,
                                             @Path("id") String userId);

        @GET("/users/{id}/devices/{deviceId}")
        Call<Device> receiveSpecificDevice(@Header("Authorization") String authorization,
                                           @Path("id") String userId,
                                           @Path("deviceId") String deviceId);

        @DELETE("/users/{id}/devices/{deviceId}")
        Call<Void> removeDevice(@Header("Authorization") String authorization,
                                @Path("id") String userId,
                                @Path("deviceId") String deviceId);

        /**
         * Shares its URL and method with updateDeviceSettings and setArtworkInterval; the three
         * differ only in which form fields they send, here just name.
         */
        @FormUrlEncoded
        @PUT("/users/{id}/devices/{deviceId}")
        Call<Void> renameDevice(@Header("Authorization") String authorization,
                                @Path("id") String userId,
                                @Path("deviceId") String deviceId,
                                @Field("name") String name);

        /**
         * The explicit Content-Type value replaces the media type the Gson converter gives the
         * PlayRequest body. A malformed value makes Retrofit throw while building the request.
         */
        @POST("/users/{id}/devices/play")
        Call<Void> playContentOnDevices(@Header("Content-Type") String type,
                                        @Header("Authorization") String authorization,
                                        @Path("id") String userId,
                                        @Body PlayRequest body);

        @GET("/users/{id}/playlists/favourites")
        Call<List<Artwork>> getFavouritesPlaylist(@Header("Authorization") String authorization,
                                                  @Path("id") String userId);

        /**
         * Unlike its neighbours, this method takes the user id first and the Authorization value
         * second, so swapped arguments still compile but put the token in the path.
         */
        @GET("/users/{id}")
         Call<UserInfo> getUserInfo(@Path("id") String userId, @Header("Authorization") String authorization);

        /**
         * Overloaded with the PATCH changePassword below. Passing a ChangePasswordBody picks this
         * JSON PUT to /users/{id}/password and a String picks the form PATCH; a bare null third
         * argument does not compile because it matches both.
         */
        @PUT("/users/{id}/password")
        Call<ResponseBody> changePassword(@Header("Authorization") String authorization,
                                          @Path("id") String userId,
                                          @Body ChangePasswordBody changePasswordBody);

    /**
     * Sends the new password as the form field password to the user resource itself, not to the
     * password sub-path.
     */
    @FormUrlEncoded
    @PATCH("/users/{id}")
    Call<Void> changePassword(@Header("Authorization") String authorization,
                              @Path("id") String userId,
                              @Field("password") String password);

        /**
         * Uses the same path as getAllUsers with q added, but Gson decodes the body as a single
         * User object rather than a list.
         */
        @GET("/users")
        Call<User> searchUser(@Header("Authorization") String authorization,
                              @Query("q") String userQuery);

        @GET("/artists/{artistId}")
        Call<Artist> getArtist(@Header("Authorization") String authorization,
                               @Path("artistId") String artistId);

        @GET("/artists")
        Call<List<Artist>> getArtists(@Header("Authorization") String authorization);

        /**
         * limit is an int and is always sent; getArtists is the same request without it.
         */
        @GET("/artists")
        Call<List<Artist>> getArtistsByLimit(@Header("Authorization") String authorization,
                                              @Query("limit") int limit);

        /**
         * Fetches one artwork through the share path, decoded as the unversioned Artwork.
         */
        @GET("/share/{artworkId}")
        Call<Artwork> getArtwork(@Header("Authorization") String authorization,
                                 @Path("artworkId") String artworkId);


    @PUT("/users/{id}")
    Call<Void> editUserInfo(@Header("Authorization") String authorization, @Path("id") String userId, @Body User user);

    /**
     * Takes no Authorization header, so nothing about the caller is sent.
     */
    @GET("/plans")
    Call<List<Plan>> getAllPlans();


    /**
     * interval and mute are primitives and always sent, while a null name is left out. For
     * example, interval 30, name Hall and mute true post interval=30&name=Hall&mute=true.
     */
    @FormUrlEncoded
    @PUT("/users/{id}/devices/{deviceId}")
    Call<ResponseBody> updateDeviceSettings(@Header("Authorization") String authorization,
                                            @Path("id") String userId,
                                            @Path("deviceId") String deviceId,
                                            @Field("interval") long interval, @Field("name") String name, @Field("mute") boolean mute);

    @GET("/users/{id}/playlists")
    Call<List<Playlist>> getUserPlaylist(@Header("Authorization") String authorization,
                                         @Path("id") String userId);

    @FormUrlEncoded
    @POST("/users/{id}/playlists/favorites")
    Call<Void> addArtworkToFavouritePlaylist(@Header("Authorization") String authorization,
                                             @Path("id") String userId,
                                             @Field("artworkId") String artworkId);


    /**
     * Posts the artworkId form field to one named playlist, the same field
     * addArtworkToFavouritePlaylist posts to its fixed path.
     */
    @FormUrlEncoded
    @POST("/users/{id}/playlists/{playlistId}")
    Call<Void> addArtworkToPlaylist(@Header("Authorization") String authorization,
                                    @Path("id") String userId,
                                    @Path("playlistId") String playlistId,
                                    @Field("artworkId") String artworkId);



    /**
     * Sends the same ArtworkIdBody JSON as addToFavourite, but to the collection named by
     * collectionId.
     */
    @POST("/v2/collections/{collectionId}")
    Call<ResponseBody> addArtworkToCollection(@Header("Authorization") String token, @Path("collectionId") String collectionId, @Body ArtworkIdBody artworkIdBody);

    /**
     * Sends a Collection as JSON and decodes the Collection the server returns.
     */
    @POST("/v2/collections")
    Call<Collection> createCollection(@Header("Authorization") String token, @Body Collection body);

    @DELETE("/v2/collections/{collectionId}")
    Call<ResponseBody> deleteCollection(@Header("Authorization") String token,@Path("collectionId") String collectionId);

    /**
     * Posts FollowCollectionBody as JSON, whereas unFollowCollection names the user in the path
     * instead.
     */
    @POST("/v2/collections/{collectionId}/followers")
    Call<ResponseBody> followCollection(@Header("Authorization") String token,@Path("collectionId") String collectionId, @Body FollowCollectionBody body);

    @DELETE("/v2/collections/{collectionId}/followers/{userId}")
    Call<ResponseBody> unFollowCollection(@Header("Authorization") String token,@Path("collectionId") String collectionId,@Path("userId") String userId);

    /**
     * Limit and offset are fixed in the path string, so every call asks for limit=100 and offset=0
     * and there is no parameter for requesting another page.
     */
    @GET("/v2/collections?limit=100&offset=0")
    Call<MyCollections> getUserCollections(@Header("Authorization") String token);

    /**
     * Fixes limit=100 in the path and sends no offset.
     */
    @GET("/v2/collections/followed?limit=100")
    Call<MyCollections> getUserFollowedCollection(@Header("Authorization") String token);



    /**
     * Sends only the interval field, which as a primitive long is always present.
     */
    @FormUrlEncoded
    @PUT("/users/{id}/devices/{deviceId}")
    Call<ResponseBody> setArtworkInterval(@Header("Authorization") String authorization,
                                          @Path("id") String userId,
                                          @Path("deviceId") String deviceId,
                                          @Field("interval") long interval);



    // The upload target is a full URL given at call time
    @Multipart
    @PUT
    Call<ResponseBody> uploadArtwork(@Url String url, @Part MultipartBody.Part file);

    /**
     * Posts ArtworkFileDetails as JSON and decodes an ArtworkFileDetailsResponse from the reply.
     */
    @POST("/v2/uploads/new")
    Call<ArtworkFileDetailsResponse> uploadNewArtworkFileDetails(@Header("Authorization") String token, @Body ArtworkFileDetails artworkFileDetails);

    /**
     * Creates a device through the unversioned API. name, uid and orientation are form fields
     * dropped when null, while interval and mute are primitives and always sent; the created
     * Device is decoded from the reply.
     */
    @FormUrlEncoded
    @POST("/users/{id}/devices")
    Call<Device> addDeviceToUser(@Header("Authorization") String authorization,
                                 @Path("id") String userId,
                                 @Field("name") String name,
                                 @Field("uid") String uid,
                                 @Field("orientation") String orientation,
                                 @Field("interval") long interval,
                                 @Field("mute") boolean mute);

    /**
     * Sends no Authorization header, and every value is a plain form field. dateOfBirth and the
     * rest therefore reach the server exactly as the caller formats them, and any null argument is
     * left out of the form.
     */
    @FormUrlEncoded
    @POST("/users")
    Call<UserInfo> createUser(@Field("email") String email,
                              @Field("password") String password,
                              @Field("dateOfBirth") String dateOfBirth,
                              @Field("gender") String gender,
                              @Field("state") String state,
                              @Field("country") String country,
                              @Field("givenName") String givenName,
                              @Field("surname") String surname,
                              @Field("phoneNumber") String phoneNumber);

    /**
     * The Java parameter playListName is sent under the form key playlistName.
     */
    @FormUrlEncoded
    @POST("/users/{id}/playlists")
    Call<Playlist> createPlaylist(@Header("Authorization") String authorization,
                                  @Path("id") String userId,
                                  @Field("playlistName") String playListName);

    @GET("/users/{id}/discover")
    Call<List<Playlist>> getDiscoveryPagePlaylist(@Header("Authorization") String authorization,
                                                  @Path("id") String userId);

    @GET("/users/{id}/playlists/{playlistId}")
    Call<Playlist> getPlaylistInfo(@Header("Authorization") String authorization,
                                   @Path("id") String userId,
                                   @Path("playlistId") String playlistId);

    /**
     * Like playContentOnDevices, this method takes the Content-Type value explicitly, and that
     * value overrides the JSON media type of the ArtworkOrder body.
     */
    @PUT("/users/{id}/playlists/{playlistId}/order")
    Call<Void> changeArtOrder(@Header("Content-Type") String type,
                              @Header("Authorization") String authorization,
                              @Path("id") String userId,
                              @Path("playlistId") String playlistId,
                              @Body ArtworkOrder artworkOrders);

    @GET("/users/{id}/following/check/{artistId}")
    Call<ArtistFollowingStatus> getArtistFollowStatus(@Header("Authorization") String authorization,
                                                      @Path("id") String userId,
                                                      @Path("artistId") String artistId);

    @DELETE("/users/{id}/following/{artistId}")
    Call<ResponseBody> unfollowArtist(@Header("Authorization") String authorization,
                                      @Path("id") String userId,
                                      @Path("artistId") String artistId);

    /**
     * Posts artistId as a form field, whereas unfollowArtist puts it in the path.
     */
    @FormUrlEncoded
    @POST("/users/{id}/following")
    Call<ResponseBody> followArtist(@Header("Authorization") String authorization,
                                    @Path("id") String userId,
                                    @Field("artistId") String artistId);

    @DELETE("/users/{id}/playlists/{playlistId}")
    Call<Void> removePlaylist(@Header("Authorization") String authorization,
                              @Path("id") String userId,
                              @Path("playlistId") String playlistId);

    /**
     * Identifies the user from the Authorization value alone, with no id in the path.
     */
    @GET("/me")
    Call<UserInfo> getMyInfo(@Header("Authorization") String authorization);


    /**
     * Here the body argument comes before the path argument. Because the default Gson skips null
     * fields, only the set fields are sent: a Device with just name Hall becomes {"name":"Hall"}.
     */
    @PATCH("/v2/devices/{deviceId}")
    Call<ResponseBody> updateDevice(@Header("Authorization") String token, @Body com.selvifen.selvifen.model.v2.Devices.Device device,@Path("deviceId") String deviceId);

    /**
     * Returns one page of v2 devices in a DevicesResponse; limit and offset are ints and always
     * sent.
     */
    @GET("/v2/devices")
    Call<DevicesResponse> getDevices(@Header("Authorization") String token, @Query("limit") int limit, @Query("offset") int offset);

    /**
     * Written with the full class name because the import of model.Device takes the simple name.
     */
    @POST("/v2/devices")
    Call<com.selvifen.selvifen.model.v2.Devices.Device> createDevice(@Header("Authorization") String token,@Body com.selvifen.selvifen.model.v2.Devices.Device device);

    @DELETE("/v2/devices/{deviceId}")
    Call<ResponseBody> deleteDevice(@Header("Authorization") String token,@Path("deviceId") String deviceId);

    /**
     * Neither token call sends an Authorization header; the LoginBody or RefreshToken travels as
     * the JSON body and an Oauth object is decoded from the reply.
     */
    @POST("/v2/oauth/token")
    Call<Oauth> getOauthToken(@Body LoginBody loginBody);

    @POST("/v2/oauth/token/refresh")
    Call<Oauth> refreshOauthToken(@Body RefreshToken refreshToken);

    @GET("/v2/account")
    Call<Account> getUserData(@Header("Authorization") String token);

    /**
     * Retrofit URL-encodes the query, so blue sky is sent as query=blue%20sky; a null query leaves
     * the parameter out.
     */
    @GET("/v2/search/all")
    Call<SearchResponse> searchAll(@Header("Authorization") String token,@Query("query") String query);

    /**
     * Returns v2 Artist objects, named in full because model.Artist is imported.
     */
    @GET("/v2/search/artist")
    Call<List<com.selvifen.selvifen.model.v2.Artists.Artist>> searchArtists(@Header("Authorization") String token,@Query("query") String query);

    @GET("/v2/billing/manage")
    Call<StripeSession> getStripeSession(@Header("Authorization") String token);

    /**
     * Decodes the reply into Pricing, whose FREE, FULL, INSTALLATION and NFT_ONLY keys fill its
     * four fields.
     */
    @GET("/v2/billing/subscriptions/pricing")
    Call<Pricing> getSubscriptionPricing(@Header("Authorization") String token);
}
